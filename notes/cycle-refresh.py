#!/usr/bin/env python3
"""Lead tool: cycle-files.txt += every excluded new file + upper files that cycle files reach (same package by simple
name, or by import), to a fixed point."""
import re,os,collections,subprocess
os.chdir('/work/main')
first=set(subprocess.run(['git','ls-tree','-r','--name-only','5805f3d','--','src/main/java'],capture_output=True,text=True).stdout.replace('src/main/java/','').split())
excl=set(l.strip() for l in open('excluded-sources.txt') if l.strip() and not l.startswith('#'))
cyc=set(open('/work/notes/cycle-files.txt').read().split())
cyc|={f for f in excl if f not in first}
allf=set()
for r,ds,fs in os.walk('src/main/java'):
    for f in fs:
        if f.endswith(('.java','.kt')): allf.add(os.path.relpath(os.path.join(r,f),'src/main/java'))
up=excl-cyc
bydir=collections.defaultdict(dict); fqn={}
for f in up:
    bydir[os.path.dirname(f)][os.path.splitext(os.path.basename(f))[0]]=f
    fqn[os.path.splitext(f)[0].replace('/','.')]=f
work=[f for f in cyc if f in allf]; added=set()
while work:
    f=work.pop(); txt=open('src/main/java/'+f,errors='replace').read()
    cand=[g for n,g in bydir.get(os.path.dirname(f),{}).items() if re.search(r'\b'+re.escape(n)+r'\b',txt)]
    cand+=[fqn[m] for m in re.findall(r'^import\s+([\w.]+)',txt,re.M) if m in fqn]
    cand+=[fqn[m] for m in re.findall(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)',txt) if m in fqn]
    for g in cand:
        if g not in cyc and g not in added: added.add(g); work.append(g)
cyc|=added
open('/work/notes/cycle-files.txt','w').write(''.join(f+'\n' for f in sorted(cyc)))
print(len(added),'upper files added;',len(cyc),'in the list')
