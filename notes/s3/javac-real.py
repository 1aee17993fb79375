#!/usr/bin/env python3
# Parse a javac build.log (check.sh --javac) and drop errors that are only references to Kotlin classes/members.
import re,sys,os,collections
root='/work/main/src/main/java'
ktnames=set()
for dp,dn,fn in os.walk(root):
    for f in fn:
        if f.endswith('.kt'):
            ktnames.add(f[:-3])
            for m in re.finditer(r'^\s*(?:[a-z]+\s+)*(?:class|object|interface)\s+(\w+)', open(os.path.join(dp,f),errors='ignore').read(), re.M):
                ktnames.add(m.group(1))
for d in os.listdir('/work/main/stubs'):
    pass
args=[a for a in sys.argv[1:] if not a.startswith('-')]
log=open(args[0] if args else '/tmp/chk-leadj/build.log',errors='ignore').read().split('\n')
errs=[];cur=None
for l in log:
    m=re.match(r'^target/src-filtered/(.*?):(\d+): error: (.*)',l)
    if m:
        cur=[m.group(1),m.group(2),m.group(3),[]];errs.append(cur)
    elif cur is not None: cur[3].append(l)
real=[]
for f,ln,msg,rest in errs:
    txt=' '.join(rest)
    sym=re.search(r'symbol:\s+(?:class|variable|method)\s+(\w+)',txt)
    loc=re.search(r'location:\s+(?:class|variable \w+ of type|interface)\s+([\w.]+)',txt)
    kt=False
    if sym and sym.group(1) in ktnames: kt=True
    if loc and loc.group(1).split('.')[-1] in ktnames: kt=True
    m2=re.search(r'package ([\w.]+) does not exist',msg)
    if 'cannot access' in msg or 'bad class file' in msg: pass
    if m2: kt=True  # missing package: usually only Kotlin files
    if not kt: real.append((f,ln,msg,txt.strip()[:200]))
c=collections.Counter(f for f,*_ in real)
if '-v' in sys.argv:
    for r in real: print(f'{r[0]}:{r[1]}: {r[2]} | {r[3]}')
else:
    for f,n in c.most_common(): print(n,f)
    print('total',len(real),'of',len(errs))
